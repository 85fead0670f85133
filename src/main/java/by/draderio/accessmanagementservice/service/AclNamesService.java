/*
 * Reactive CRUD contract for AclNames entities keyed by UUID, with create and update taking a
 * NameRequest and delete completing without a value.
 */
package by.draderio.accessmanagementservice.service;

import by.draderio.accessmanagementservice.model.NameRequest;
import by.draderio.accessmanagementservice.model.entity.AclNames;

import java.util.UUID;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

public interface AclNamesService {

    Flux<AclNames> findAll();

    Mono<AclNames> findById(UUID id);

    Mono<AclNames> create(NameRequest request);

    Mono<AclNames> update(UUID id, NameRequest request);

    Mono<Void> delete(UUID id);

}
