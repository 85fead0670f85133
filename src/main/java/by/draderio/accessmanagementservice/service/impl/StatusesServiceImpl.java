/*
 * Provides CRUD for statuses, keyed by UUID, in which a status holds only a name and names must
 * not repeat. Create and update first run a name check that completes empty or fails with
 * BAD_REQUEST, then save. A lookup of a missing id fails with NOT_FOUND.
 */
package by.draderio.accessmanagementservice.service.impl;

import by.draderio.accessmanagementservice.model.NameRequest;
import by.draderio.accessmanagementservice.model.entity.Statuses;
import by.draderio.accessmanagementservice.repository.StatusesRepository;
import by.draderio.accessmanagementservice.service.StatusesService;

import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@Service
@RequiredArgsConstructor
public class StatusesServiceImpl implements StatusesService {

    private final StatusesRepository statusesRepository;

    @Override
    public Flux<Statuses> findAll() {
        return statusesRepository.findAll();
    }

    @Override
    public Mono<Statuses> findById(UUID id) {
        return statusesRepository.findById(id)
                .switchIfEmpty(Mono.error(
                                new ResponseStatusException(
                                        HttpStatus.NOT_FOUND, "Statuses not found"
                                )
                        )
                );
    }

    @Override
    public Mono<Statuses> create(NameRequest request) {
        // then subscribes to the save only once the name check completes empty; a taken name stops
        // the chain with its error before any write.
        return existsByName(request.getName())
                .then(statusesRepository.save(Statuses.builder()
                        .name(request.getName())
                        .build())
                );
    }

    @Override
    public Mono<Statuses> update(UUID id, NameRequest request) {
        // Because the name check comes first, an unknown id paired with a taken name gives
        // BAD_REQUEST rather than NOT_FOUND.
        return existsByName(request.getName())
                .then(findById(id)
                        .flatMap(statuses -> {
                            statuses.setName(request.getName());
                            return statusesRepository.save(statuses);
                        })
                );
    }

    @Override
    public Mono<Void> delete(UUID id) {
        // Delete skips findById, so this method raises no NOT_FOUND of its own.
        return statusesRepository.deleteById(id);
    }

    private Mono<Void> existsByName(String name) {
        // Returns no value: empty when no status has the name, an error when one does.
        return statusesRepository.existsByName(name)
                .flatMap(exists -> {
                    if (exists) {
                        return Mono.error(
                                new ResponseStatusException(
                                        HttpStatus.BAD_REQUEST, "Statuses with name exists"
                                )
                        );
                    }
                    return Mono.empty();
                });
    }
}
