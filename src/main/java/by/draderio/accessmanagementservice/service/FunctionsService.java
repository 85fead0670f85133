/*
 * Reactive CRUD contract for Functions entities keyed by UUID and driven by FunctionsRequest, with
 * two listings: every record, or only the records matching a path string.
 */
package by.draderio.accessmanagementservice.service;

import by.draderio.accessmanagementservice.model.FunctionsRequest;
import by.draderio.accessmanagementservice.model.entity.Functions;

import java.util.UUID;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

public interface FunctionsService {

    Flux<Functions> findAllByPath(String path);

    Mono<Functions> findById(UUID id);

    Mono<Functions> create(FunctionsRequest functionsRequest);

    Mono<Functions> update(UUID id, FunctionsRequest functionsRequest);

    Mono<Void> delete(UUID id);

    Flux<Functions> findAll();
}
