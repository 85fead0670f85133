/*
 * Reactive CRUD contract for ObjectClass entities keyed by UUID, where create and update take only
 * a NameRequest and delete completes without a value.
 */
package by.draderio.accessmanagementservice.service;

import by.draderio.accessmanagementservice.model.NameRequest;
import by.draderio.accessmanagementservice.model.entity.ObjectClass;

import java.util.UUID;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

public interface ObjectClassService {

    Flux<ObjectClass> findAll();

    Mono<ObjectClass> findById(UUID id);

    Mono<ObjectClass> create(NameRequest request);

    Mono<ObjectClass> update(UUID id, NameRequest request);

    Mono<Void> delete(UUID id);

}
