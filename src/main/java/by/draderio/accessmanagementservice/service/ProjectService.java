/*
 * Reactive CRUD contract for Project entities keyed by UUID, with create and update taking a
 * NameRequest and delete completing without a value.
 */
package by.draderio.accessmanagementservice.service;

import by.draderio.accessmanagementservice.model.NameRequest;
import by.draderio.accessmanagementservice.model.entity.Project;

import java.util.UUID;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

public interface ProjectService {

    Flux<Project> findAll();

    Mono<Project> findById(UUID id);

    Mono<Project> create(NameRequest request);

    Mono<Project> update(UUID id, NameRequest request);

    Mono<Void> delete(UUID id);

}
