/*
 * Gives reactive CRUD over Accessor entities keyed by UUID, with one existence check by name.
 */
package by.draderio.accessmanagementservice.repository;

import by.draderio.accessmanagementservice.model.entity.Accessor;

import java.util.UUID;

import org.springframework.data.r2dbc.repository.R2dbcRepository;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Mono;

@Repository
public interface AccessorRepository extends R2dbcRepository<Accessor, UUID> {

    /**
     * The query is derived from the method name; it emits a single true when any row has this
     * exact name, else false.
     */
    Mono<Boolean> existsByName(String name);
}
