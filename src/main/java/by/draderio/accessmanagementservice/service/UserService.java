package by.draderio.accessmanagementservice.service;

import by.draderio.accessmanagementservice.model.entity.User;

import java.util.UUID;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

/**
 * Read-only lookup of User records, with optional filters for search text, role and group.
 */
public interface UserService {

    Flux<User> findAll(String search, UUID roleId, UUID groupId);

    Mono<User> findById(UUID id);

}
