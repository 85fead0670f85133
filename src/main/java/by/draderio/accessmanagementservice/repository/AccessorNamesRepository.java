/*
 * Gives reactive CRUD over AccessorNames entities keyed by UUID, plus a name check.
 */
package by.draderio.accessmanagementservice.repository;

import by.draderio.accessmanagementservice.model.entity.AccessorNames;

import java.util.UUID;

import org.springframework.data.r2dbc.repository.R2dbcRepository;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Mono;

@Repository
public interface AccessorNamesRepository extends R2dbcRepository<AccessorNames, UUID> {

    /**
     * Spring Data derives the query from the method name on the name column, emitting true if a
     * matching row exists and false otherwise.
     */
    Mono<Boolean> existsByName(String name);
}
