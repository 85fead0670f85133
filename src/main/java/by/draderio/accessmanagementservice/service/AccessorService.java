/*
 * Reactive CRUD contract for Accessor entities keyed by UUID, with create and update both driven
 * by an AccessorRequest; single results are Monos and listings a Flux.
 */
package by.draderio.accessmanagementservice.service;

import by.draderio.accessmanagementservice.model.AccessorRequest;
import by.draderio.accessmanagementservice.model.entity.Accessor;

import java.util.UUID;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

public interface AccessorService {

    Flux<Accessor> findAll();

    Mono<Accessor> findById(UUID id);

    Mono<Accessor> create(AccessorRequest accessorRequest);

    Mono<Accessor> update(UUID id, AccessorRequest accessorRequest);

    Mono<Void> delete(UUID id);

}
