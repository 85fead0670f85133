/*
 * Gives reactive CRUD over Project entities keyed by UUID, with one existence check by name.
 */
package by.draderio.accessmanagementservice.repository;

import by.draderio.accessmanagementservice.model.entity.Project;

import java.util.UUID;

import org.springframework.data.r2dbc.repository.R2dbcRepository;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Mono;

@Repository
public interface ProjectRepository extends R2dbcRepository<Project, UUID> {
    /**
     * The query is derived from the method name; the Mono emits true when some project already has
     * this name, else false.
     */
    Mono<Boolean> existsByName(String name);
}
