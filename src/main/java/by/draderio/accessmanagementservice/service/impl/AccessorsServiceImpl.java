/*
 * Spring service for Accessors records whose stored condition string is derived from three flags
 * by ConditionBuilderService. Create and update both call getAccessorsCondition with the request's
 * users, roles and groups flags and store those flags next to the result, so the condition and the
 * flags stay in step. Names are kept unique through the private existsByName guard, which errors
 * with HTTP 400. An unknown id yields HTTP 404.
 */
package by.draderio.accessmanagementservice.service.impl;

import by.draderio.accessmanagementservice.model.AccessorsRequest;
import by.draderio.accessmanagementservice.model.entity.Accessors;
import by.draderio.accessmanagementservice.repository.AccessorsRepository;
import by.draderio.accessmanagementservice.service.AccessorsService;
import by.draderio.accessmanagementservice.service.ConditionBuilderService;

import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@Service
@RequiredArgsConstructor
public class AccessorsServiceImpl implements AccessorsService {

    private final AccessorsRepository accessorsRepository;
    /**
     * Only getAccessorsCondition is used here, once per create or update, to derive the condition
     * from the three flags.
     */
    private final ConditionBuilderService conditionBuilderService;

    @Override
    public Flux<Accessors> findAll() {
        return accessorsRepository.findAll();
    }

    @Override
    public Mono<Accessors> findById(UUID id) {
        return accessorsRepository.findById(id)
                .switchIfEmpty(Mono.error(new ResponseStatusException(
                        HttpStatus.NOT_FOUND, "Accessors not found"
                )));
    }

    @Override
    public Mono<Accessors> create(AccessorsRequest accessorsRequest) {
        // The condition is computed while the entity is built, before the guard is subscribed;
        // then delays the save until the name is known to be free.
        return existsByName(accessorsRequest.getName())
                .then(accessorsRepository.save(Accessors.builder()
                        .name(accessorsRequest.getName())
                        .condition(conditionBuilderService.getAccessorsCondition(
                                accessorsRequest.getUsersFlag(),
                                accessorsRequest.getRolesFlag(),
                                accessorsRequest.getGroupsFlag()))
                        .usersFlag(accessorsRequest.getUsersFlag())
                        .rolesFlag(accessorsRequest.getRolesFlag())
                        .groupsFlag(accessorsRequest.getGroupsFlag())
                        .build()));
    }

    @Override
    public Mono<Accessors> update(UUID id, AccessorsRequest accessorsRequest) {
        // The condition and flags are recomputed on every update, even when unchanged, which keeps
        // the stored condition consistent with the stored flags.
        return findById(id)
                .flatMap(accessors -> {
                    accessors.setCondition(conditionBuilderService.getAccessorsCondition(
                            accessorsRequest.getUsersFlag(),
                            accessorsRequest.getRolesFlag(),
                            accessorsRequest.getGroupsFlag()));
                    accessors.setUsersFlag(accessorsRequest.getUsersFlag());
                    accessors.setRolesFlag(accessorsRequest.getRolesFlag());
                    accessors.setGroupsFlag(accessorsRequest.getGroupsFlag());
                    // The guard runs only when the requested name differs from the stored one, so
                    // an update that keeps its own name is not rejected as a duplicate.
                    if (!accessors.getName().equals(accessorsRequest.getName())) {
                        accessors.setName(accessorsRequest.getName());
                        return existsByName(accessorsRequest.getName())
                                .then(accessorsRepository.save(accessors));
                    }
                    return accessorsRepository.save(accessors);
                });
    }

    @Override
    public Mono<Void> delete(UUID id) {
        return accessorsRepository.deleteById(id);
    }

    /**
     * Completes empty for a free name and with a 400 ResponseStatusException for a taken one,
     * which is why it is chained with then.
     */
    private Mono<Void> existsByName(String name) {
        return accessorsRepository.existsByName(name)
                .flatMap(exists -> {
                    if (exists) {
                        return Mono.error(new ResponseStatusException(
                                HttpStatus.BAD_REQUEST, "Accessors with name exists"
                        ));
                    }
                    return Mono.empty();
                });
    }
}
