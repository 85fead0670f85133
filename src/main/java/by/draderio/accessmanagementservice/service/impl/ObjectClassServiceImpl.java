/*
 * Manages object classes, each with a unique name, over the reactive repository. Create and update
 * both run the name check first. That check completes empty when the name is free and fails with
 * 400 when it is taken, and only after it succeeds is anything saved. Lookups by id fail with 404
 * when nothing is found.
 */
package by.draderio.accessmanagementservice.service.impl;

import by.draderio.accessmanagementservice.model.NameRequest;
import by.draderio.accessmanagementservice.model.entity.ObjectClass;
import by.draderio.accessmanagementservice.repository.ObjectClassRepository;
import by.draderio.accessmanagementservice.service.ObjectClassService;

import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@Service
@RequiredArgsConstructor
public class ObjectClassServiceImpl implements ObjectClassService {
    private final ObjectClassRepository objectClassRepository;

    @Override
    public Flux<ObjectClass> findAll() {
        return objectClassRepository.findAll();
    }

    @Override
    public Mono<ObjectClass> findById(UUID id) {
        return objectClassRepository.findById(id)
                .switchIfEmpty(Mono.error(new ResponseStatusException(HttpStatus.NOT_FOUND, "ObjectClass not found")));
    }

    @Override
    public Mono<ObjectClass> create(NameRequest request) {
        return existsByName(request.getName())
                .then(objectClassRepository.save(ObjectClass.builder()
                        .name(request.getName())
                        .build()));
    }

    @Override
    public Mono<ObjectClass> update(UUID id, NameRequest request) {
        // The name check runs before the lookup and does not exclude this row. So a taken name
        // gives 400 even for a missing id, and resending the class's current name is also
        // rejected.
        return existsByName(request.getName())
                .then(findById(id)
                        .flatMap(objectClass -> {
                            objectClass.setName(request.getName());

                            return objectClassRepository.save(objectClass);
                        }));
    }

    @Override
    public Mono<Void> delete(UUID id) {
        return objectClassRepository.deleteById(id);
    }

    /**
     * Returns an empty Mono rather than a boolean, so callers chain it with then and only its
     * error can stop the save.
     */
    private Mono<Void> existsByName(String name) {
        return objectClassRepository.existsByName(name)
                .flatMap(exists -> {
                    if (exists) {
                        return Mono.error(new ResponseStatusException(HttpStatus.BAD_REQUEST, "ObjectClass with name exists"));
                    }

                    return Mono.empty();
                });
    }
}
