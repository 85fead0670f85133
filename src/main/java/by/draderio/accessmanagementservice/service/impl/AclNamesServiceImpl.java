/*
 * Spring service for AclNames records with unique names. Reads go straight to AclNamesRepository,
 * and an unknown id becomes HTTP 404. Create and update first pass the requested name through the
 * private existsByName guard, which errors with HTTP 400 when the name is taken. They save only
 * after the guard completes empty.
 */
package by.draderio.accessmanagementservice.service.impl;

import by.draderio.accessmanagementservice.model.NameRequest;
import by.draderio.accessmanagementservice.model.entity.AclNames;
import by.draderio.accessmanagementservice.repository.AclNamesRepository;
import by.draderio.accessmanagementservice.service.AclNamesService;

import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@Service
@RequiredArgsConstructor
public class AclNamesServiceImpl implements AclNamesService {

    private final AclNamesRepository aclNamesRepository;

    @Override
    public Flux<AclNames> findAll() {
        return aclNamesRepository.findAll();
    }

    @Override
    public Mono<AclNames> findById(UUID id) {
        return aclNamesRepository.findById(id)
                .switchIfEmpty(Mono.error(new ResponseStatusException(
                        HttpStatus.NOT_FOUND, "AclNames not found"
                )));
    }

    @Override
    public Mono<AclNames> create(NameRequest request) {
        // then delays subscribing to save until the guard completes, so a taken name writes
        // nothing.
        return existsByName(request.getName())
                .then(aclNamesRepository.save(
                        AclNames.builder()
                                .name(request.getName())
                                .build()
                ));
    }

    @Override
    public Mono<AclNames> update(UUID id, NameRequest request) {
        // The guard runs on every update and before the lookup, so a request that repeats a
        // record's current name gets 400.
        return existsByName(request.getName())
                .then(findById(id)
                        .flatMap(aclNames -> {
                            aclNames.setName(request.getName());
                            return aclNamesRepository.save(aclNames);
                        }));
    }

    @Override
    public Mono<Void> delete(UUID id) {
        return aclNamesRepository.deleteById(id);
    }

    /**
     * Emits no value: empty for a free name, an error for a taken one.
     */
    private Mono<Void> existsByName(String name) {
        return aclNamesRepository.existsByName(name)
                .flatMap(exists -> {
                    if (exists) {
                        return Mono.error(new ResponseStatusException(
                                HttpStatus.BAD_REQUEST, "AclNames with name exists"
                        ));
                    }
                    return Mono.empty();
                });
    }
}
