package by.draderio.accessmanagementservice.service;

import by.draderio.accessmanagementservice.model.entity.Role;

import reactor.core.publisher.Flux;

/**
 * Read-only lookup of Role records filtered by name.
 */
public interface RoleService {

    Flux<Role> findAll(String search);

}
