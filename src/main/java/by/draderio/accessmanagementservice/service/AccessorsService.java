/*
 * Reactive CRUD contract for Accessors entities keyed by UUID, taking an AccessorsRequest on
 * create and update, while delete completes as Mono<Void> without returning the removed entity.
 */
package by.draderio.accessmanagementservice.service;

import by.draderio.accessmanagementservice.model.AccessorsRequest;
import by.draderio.accessmanagementservice.model.entity.Accessors;

import java.util.UUID;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

public interface AccessorsService {

    Flux<Accessors> findAll();

    Mono<Accessors> findById(UUID id);

    Mono<Accessors> create(AccessorsRequest accessorsRequest);

    Mono<Accessors> update(UUID id, AccessorsRequest accessorsRequest);

    Mono<Void> delete(UUID id);
}
