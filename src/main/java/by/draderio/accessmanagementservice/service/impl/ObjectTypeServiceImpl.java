/*
 * Manages object types, each with a unique name, over the reactive repository. Create and update
 * first run a name check. That check completes empty when the name is free and fails with 400 when
 * it is taken, and only after it succeeds is the entity saved. Lookups by id fail with 404 when
 * nothing is found.
 */
package by.draderio.accessmanagementservice.service.impl;

import by.draderio.accessmanagementservice.model.NameRequest;
import by.draderio.accessmanagementservice.model.entity.ObjectType;
import by.draderio.accessmanagementservice.repository.ObjectTypeRepository;
import by.draderio.accessmanagementservice.service.ObjectTypeService;

import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@Service
@RequiredArgsConstructor
public class ObjectTypeServiceImpl implements ObjectTypeService {
    private final ObjectTypeRepository objectTypeRepository;

    @Override
    public Flux<ObjectType> findAll() {
        return objectTypeRepository.findAll();
    }

    @Override
    public Mono<ObjectType> findById(UUID id) {
        return objectTypeRepository.findById(id)
                .switchIfEmpty(Mono.error(new ResponseStatusException(HttpStatus.NOT_FOUND, "ObjectType not found")));
    }

    @Override
    public Mono<ObjectType> create(NameRequest request) {
        return existsByName(request.getName())
                .then(objectTypeRepository.save(ObjectType.builder()
                        .name(request.getName())
                        .build()));
    }

    @Override
    public Mono<ObjectType> update(UUID id, NameRequest request) {
        // The name check runs before the lookup and does not exclude this row. So a taken name
        // gives 400 even for a missing id, and resending the type's current name is also rejected.
        return existsByName(request.getName())
                .then(findById(id)
                        .flatMap(objectType -> {
                            objectType.setName(request.getName());

                            return objectTypeRepository.save(objectType);
                        }));
    }

    @Override
    public Mono<Void> delete(UUID id) {
        return objectTypeRepository.deleteById(id);
    }

    /**
     * Gives an empty Mono instead of a boolean, so callers chain it with then and only its error
     * can stop the save.
     */
    private Mono<Void> existsByName(String name) {
        return objectTypeRepository.existsByName(name)
                .flatMap(exists -> {
                    if (exists) {
                        return Mono.error(new ResponseStatusException(HttpStatus.BAD_REQUEST, "ObjectType with name exists"));
                    }

                    return Mono.empty();
                });
    }
}
