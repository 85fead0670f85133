/*
 * Spring service for AccessorNames records that keeps names unique on create and update. The
 * private existsByName guard completes empty when the name is free and errors with HTTP 400 when
 * it is taken. Create and update chain their save after it with then, so a rejected name stops
 * before anything is written. Lookups by id fail with HTTP 404 instead of completing empty.
 */
package by.draderio.accessmanagementservice.service.impl;

import by.draderio.accessmanagementservice.model.NameRequest;
import by.draderio.accessmanagementservice.model.entity.AccessorNames;
import by.draderio.accessmanagementservice.repository.AccessorNamesRepository;
import by.draderio.accessmanagementservice.service.AccessorNamesService;

import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@Service
@RequiredArgsConstructor
public class AccessorNamesServiceImpl implements AccessorNamesService {

    private final AccessorNamesRepository accessorNamesRepository;

    @Override
    public Flux<AccessorNames> findAll() {
        return accessorNamesRepository.findAll();
    }

    @Override
    public Mono<AccessorNames> findById(UUID id) {
        return accessorNamesRepository.findById(id)
                .switchIfEmpty(Mono.error(new ResponseStatusException(
                        HttpStatus.NOT_FOUND, "AccessorNames not found"
                )));
    }

    @Override
    public Mono<AccessorNames> create(NameRequest request) {
        // The entity is built while the chain is assembled, but then subscribes to save only after
        // the guard completes empty.
        return existsByName(request.getName())
                .then(accessorNamesRepository.save(
                        AccessorNames.builder()
                                .name(request.getName())
                                .build()
                ));
    }

    @Override
    public Mono<AccessorNames> update(UUID id, NameRequest request) {
        // The guard runs before the record is loaded, so a taken name yields 400 even when the id
        // does not exist.
        return existsByName(request.getName())
                .then(findById(id)
                        .flatMap(accessorNames -> {
                            accessorNames.setName(request.getName());
                            return accessorNamesRepository.save(accessorNames);
                        }));
    }

    @Override
    public Mono<Void> delete(UUID id) {
        return accessorNamesRepository.deleteById(id);
    }

    /**
     * Completes empty when no record has this name and with a 400 error otherwise, so callers
     * sequence it with then.
     */
    private Mono<Void> existsByName(String name) {
        return accessorNamesRepository.existsByName(name)
                .flatMap(exists -> {
                    if (exists) {
                        return Mono.error(new ResponseStatusException(
                                HttpStatus.BAD_REQUEST, "AccessorNames with name exists"
                        ));
                    }
                    return Mono.empty();
                });
    }
}
