/*
 * Gives reactive CRUD over ObjectClass entities keyed by UUID, with one existence check by name.
 */
package by.draderio.accessmanagementservice.repository;

import by.draderio.accessmanagementservice.model.entity.ObjectClass;

import java.util.UUID;

import org.springframework.data.r2dbc.repository.R2dbcRepository;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Mono;

@Repository
public interface ObjectClassRepository extends R2dbcRepository<ObjectClass, UUID> {

    /**
     * The query is derived from the method name on the name column; it emits true when a row with
     * this name is present and false otherwise.
     */
    Mono<Boolean> existsByName(String name);
}
