/*
 * Gives reactive CRUD over ObjectType entities keyed by UUID, with one existence check by name.
 */
package by.draderio.accessmanagementservice.repository;

import by.draderio.accessmanagementservice.model.entity.ObjectType;

import java.util.UUID;

import org.springframework.data.r2dbc.repository.R2dbcRepository;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Mono;

@Repository
public interface ObjectTypeRepository extends R2dbcRepository<ObjectType, UUID> {

    /**
     * Emits true or false from a query derived on the name column, telling whether this name is
     * already stored.
     */
    Mono<Boolean> existsByName(String name);
}
