/*
 * Gives reactive CRUD over Functions entities keyed by UUID, plus a lookup by path.
 */
package by.draderio.accessmanagementservice.repository;

import by.draderio.accessmanagementservice.model.entity.Functions;

import java.util.UUID;

import org.springframework.data.r2dbc.repository.R2dbcRepository;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Flux;

@Repository
public interface FunctionsRepository extends R2dbcRepository<Functions, UUID> {
    /**
     * Streams every row whose path equals the argument exactly; the Flux completes empty when none
     * match.
     */
    Flux<Functions> findAllByPath(String path);
}
