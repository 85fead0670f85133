/*
 * Reactive CRUD contract for AccessorNames entities keyed by UUID, where create and update take
 * only a NameRequest; single results come as Mono and listings as Flux.
 */
package by.draderio.accessmanagementservice.service;

import by.draderio.accessmanagementservice.model.NameRequest;
import by.draderio.accessmanagementservice.model.entity.AccessorNames;

import java.util.UUID;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

public interface AccessorNamesService {

    Flux<AccessorNames> findAll();

    Mono<AccessorNames> findById(UUID id);

    Mono<AccessorNames> create(NameRequest request);

    Mono<AccessorNames> update(UUID id, NameRequest request);

    Mono<Void> delete(UUID id);

}
