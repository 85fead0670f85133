/*
 * Spring service for Accessor records, each holding a unique name plus five id fields copied
 * straight from an AccessorRequest. Reads pass through to AccessorRepository, and an unknown id
 * becomes HTTP 404. Create checks the name with the private existsByName guard before saving.
 * Update loads the record, overwrites the ids, and runs the guard only when the name changes, so
 * saving a record under its own name does not collide with itself.
 */
package by.draderio.accessmanagementservice.service.impl;

import by.draderio.accessmanagementservice.model.AccessorRequest;
import by.draderio.accessmanagementservice.model.entity.Accessor;
import by.draderio.accessmanagementservice.repository.AccessorRepository;
import by.draderio.accessmanagementservice.service.AccessorService;

import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.web.server.ResponseStatusException;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@Service
@RequiredArgsConstructor
public class AccessorServiceImpl implements AccessorService {

    private final AccessorRepository accessorRepository;

    @Override
    public Flux<Accessor> findAll() {
        return accessorRepository.findAll();
    }

    @Override
    public Mono<Accessor> findById(UUID id) {
        return accessorRepository.findById(id)
                .switchIfEmpty(Mono.error(new ResponseStatusException(
                        HttpStatus.NOT_FOUND, "Accessor not found"
                )));
    }

    @Override
    public Mono<Accessor> create(AccessorRequest accessorRequest) {
        // The builder runs at assembly time, but then subscribes to save only after the name guard
        // completes empty; a taken name ends with HTTP 400 and nothing is written.
        return existsByName(accessorRequest.getName())
                .then(accessorRepository.save(
                        Accessor.builder()
                                .name(accessorRequest.getName())
                                .usersId(accessorRequest.getUsersId())
                                .rolesId(accessorRequest.getRolesId())
                                .groupsId(accessorRequest.getGroupsId())
                                .accessorsId(accessorRequest.getAccessorsId())
                                .accessorNameId(accessorRequest.getAccessorNameId())
                                .build()
                ));
    }

    @Override
    public Mono<Accessor> update(UUID id, AccessorRequest accessorRequest) {
        // findById fails with 404 for an unknown id, so the setters below only ever run on a
        // loaded entity.
        return findById(id)
                .flatMap(accessor -> {
                    accessor.setUsersId(accessorRequest.getUsersId());
                    accessor.setRolesId(accessorRequest.getRolesId());
                    accessor.setGroupsId(accessorRequest.getGroupsId());
                    accessor.setAccessorsId(accessorRequest.getAccessorsId());
                    accessor.setAccessorNameId(accessorRequest.getAccessorNameId());
                    // Compares the request against the stored name. With stored "a" and requested
                    // "a", the guard is skipped and the record is saved. With requested "b", the
                    // name is set first, and the guard must pass before the save.
                    if (!accessor.getName().equals(accessorRequest.getName())) {
                        accessor.setName(accessorRequest.getName());
                        return existsByName(accessorRequest.getName())
                                .then(accessorRepository.save(accessor));
                    }
                    return accessorRepository.save(accessor);
                });
    }

    @Override
    public Mono<Void> delete(UUID id) {
        return accessorRepository.deleteById(id);
    }

    /**
     * Completes empty for a free name and with a 400 error for a taken one.
     */
    private Mono<Void> existsByName(String name) {
        return accessorRepository.existsByName(name)
                .flatMap(exists -> {
                    if (exists) {
                        return Mono.error(new ResponseStatusException(
                                HttpStatus.BAD_REQUEST, "Accessor with name exists"
                        ));
                    }
                    return Mono.empty();
                });
    }
}
