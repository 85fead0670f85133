/*
 * Gives reactive CRUD over Accessors entities keyed by UUID, with one existence check by name.
 */
package by.draderio.accessmanagementservice.repository;

import by.draderio.accessmanagementservice.model.entity.Accessors;

import java.util.UUID;

import org.springframework.data.r2dbc.repository.R2dbcRepository;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Mono;

@Repository
public interface AccessorsRepository extends R2dbcRepository<Accessors, UUID> {

    /**
     * Emits true or false from a query derived on the name column, which callers can use to test a
     * name before saving.
     */
    Mono<Boolean> existsByName(String name);
}
