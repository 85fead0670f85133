/*
 * Reactive CRUD contract for Ac entities: list all, fetch by UUID, create or update from an
 * AcRequest, and delete by UUID.
 */
package by.draderio.accessmanagementservice.service;

import by.draderio.accessmanagementservice.model.AcRequest;
import by.draderio.accessmanagementservice.model.entity.Ac;

import java.util.UUID;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

public interface AcService {

    Flux<Ac> findAll();

    Mono<Ac> findById(UUID id);

    Mono<Ac> create(AcRequest acRequest);

    Mono<Ac> update(UUID id, AcRequest acRequest);

    Mono<Void> delete(UUID id);

}
