package by.draderio.accessmanagementservice.service;

import by.draderio.accessmanagementservice.model.entity.User;

import java.util.UUID;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

/**
 * Read-only lookup of User records, with optional filters for email, group and role.
 */
public interface UserService {

    Flux<User> findAll(String email, UUID groupsId, UUID rolesId);

    Mono<User> findById(UUID id);

}
