/*
 * Reactive CRUD contract for Statuses entities keyed by UUID, with create and update taking a
 * NameRequest and delete completing without a value.
 */
package by.draderio.accessmanagementservice.service;

import by.draderio.accessmanagementservice.model.NameRequest;
import by.draderio.accessmanagementservice.model.entity.Statuses;

import java.util.UUID;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

public interface StatusesService {

    Flux<Statuses> findAll();

    Mono<Statuses> findById(UUID id);

    Mono<Statuses> create(NameRequest request);

    Mono<Statuses> update(UUID id, NameRequest request);

    Mono<Void> delete(UUID id);
}
