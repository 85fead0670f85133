/*
 * Gives reactive CRUD over AclNames entities keyed by UUID, with one existence check by name.
 */
package by.draderio.accessmanagementservice.repository;

import by.draderio.accessmanagementservice.model.entity.AclNames;

import java.util.UUID;

import org.springframework.data.r2dbc.repository.R2dbcRepository;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Mono;

@Repository
public interface AclNamesRepository extends R2dbcRepository<AclNames, UUID> {

    /**
     * The query is derived from the method name; the Mono holds true when a row with this name
     * already exists.
     */
    Mono<Boolean> existsByName(String name);
}
