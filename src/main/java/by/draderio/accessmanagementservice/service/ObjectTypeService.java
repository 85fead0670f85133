/*
 * Reactive CRUD contract for ObjectType entities keyed by UUID, with create and update taking a
 * NameRequest and delete completing without a value.
 */
package by.draderio.accessmanagementservice.service;

import by.draderio.accessmanagementservice.model.NameRequest;
import by.draderio.accessmanagementservice.model.entity.ObjectType;

import java.util.UUID;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

public interface ObjectTypeService {

    Flux<ObjectType> findAll();

    Mono<ObjectType> findById(UUID id);

    Mono<ObjectType> create(NameRequest request);

    Mono<ObjectType> update(UUID id, NameRequest request);

    Mono<Void> delete(UUID id);

}
