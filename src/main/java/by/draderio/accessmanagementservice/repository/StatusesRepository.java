package by.draderio.accessmanagementservice.repository;

import by.draderio.accessmanagementservice.model.entity.Statuses;

import java.util.UUID;

import org.springframework.data.r2dbc.repository.R2dbcRepository;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Mono;

@Repository
public interface StatusesRepository extends R2dbcRepository<Statuses, UUID> {

    /**
     * Emits true when a status with exactly this name exists.
     */
    Mono<Boolean> existsByName(String name);
}
