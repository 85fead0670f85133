package by.draderio.accessmanagementservice.service;

import by.draderio.accessmanagementservice.model.AclRequest;
import by.draderio.accessmanagementservice.model.AclResponse;
import by.draderio.accessmanagementservice.model.entity.Acl;

import java.util.UUID;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

/**
 * Reactive contract for Acl records. Listing returns AclResponse views, optionally of one ACL
 * name, and entries can be reordered by index.
 */
public interface AclService {

    Flux<AclResponse> findAll(UUID aclNamesId);

    Mono<Acl> findById(UUID id);

    Mono<Acl> create(AclRequest aclRequest);

    Mono<Acl> update(UUID id, AclRequest aclRequest);

    Mono<Void> delete(UUID id);

    /**
     * Moves the entry with this id to the given position among its siblings.
     */
    Mono<Void> updateIndex(UUID id, Integer index);

}
