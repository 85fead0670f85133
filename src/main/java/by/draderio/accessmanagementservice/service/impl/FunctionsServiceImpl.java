/*
 * Stores and edits function records, each pairing a path with a role, by handing requests straight
 * to the reactive repository. A lookup by id turns an empty result into a 404
 * ResponseStatusException. Update reuses that lookup, so a missing id fails before anything is
 * written.
 */
package by.draderio.accessmanagementservice.service.impl;

import by.draderio.accessmanagementservice.model.FunctionsRequest;
import by.draderio.accessmanagementservice.model.entity.Functions;
import by.draderio.accessmanagementservice.repository.FunctionsRepository;
import by.draderio.accessmanagementservice.service.FunctionsService;

import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@Service
@RequiredArgsConstructor
public class FunctionsServiceImpl implements FunctionsService {
    private final FunctionsRepository functionsRepository;

    @Override
    public Flux<Functions> findAll() {
        return functionsRepository.findAll();
    }

    @Override
    public Flux<Functions> findAllByPath(String path) {
        // The path is passed as given; which records match is decided by the repository query.
        return functionsRepository.findAllByPath(path);
    }

    @Override
    public Mono<Functions> findById(UUID id) {
        return functionsRepository.findById(id)
                .switchIfEmpty(Mono.error(new ResponseStatusException(HttpStatus.NOT_FOUND,
                        "Functions not found")));
    }

    @Override
    public Mono<Functions> create(FunctionsRequest request) {
        return functionsRepository.save(Functions.builder()
                .path(request.getPath())
                .role(request.getRole())
                .build());
    }

    @Override
    public Mono<Functions> update(UUID id, FunctionsRequest request) {
        // Loads the stored record, overwrites both path and role from the request, null values
        // included, and saves that same entity so its id is kept.
        return findById(id)
                .flatMap(functions -> {
                    functions.setPath(request.getPath());
                    functions.setRole(request.getRole());

                    return functionsRepository.save(functions);
                });
    }

    @Override
    public Mono<Void> delete(UUID id) {
        // Deletes by id without the existence lookup that update performs.
        return functionsRepository.deleteById(id);
    }
}
