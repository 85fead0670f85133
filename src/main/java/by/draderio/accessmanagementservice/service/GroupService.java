/*
 * Read-only contract streaming Group records filtered by a search string.
 */
package by.draderio.accessmanagementservice.service;

import by.draderio.accessmanagementservice.model.entity.Group;

import reactor.core.publisher.Flux;

public interface GroupService {

    Flux<Group> findAll(String search);

}
