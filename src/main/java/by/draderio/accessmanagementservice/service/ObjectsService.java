package by.draderio.accessmanagementservice.service;

import by.draderio.accessmanagementservice.model.ObjectsAccessConditionData;
import by.draderio.accessmanagementservice.model.ObjectsConditionData;
import by.draderio.accessmanagementservice.model.ObjectsRequest;
import by.draderio.accessmanagementservice.model.ObjectsTreeResponse;
import by.draderio.accessmanagementservice.model.entity.Objects;

import java.util.UUID;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

/**
 * Reactive contract for Objects records, covering CRUD, tree listing, condition data and
 * reordering.
 */
public interface ObjectsService {

    Mono<Objects> findById(UUID id);

    Mono<Objects> create(ObjectsRequest objectsRequest);

    Mono<Objects> update(UUID id, ObjectsRequest objectsRequest);

    Mono<Void> delete(UUID id);

    /**
     * Lists one level of the objects tree: the children of parentId, or the roots when it is null.
     */
    Flux<ObjectsTreeResponse> findObjectsTree(UUID parentId);

    Mono<ObjectsConditionData> findObjectsConditionData(UUID id);

    /**
     * Computes the condition of an Objects entity from its stored data and saves it.
     */
    Mono<Objects> updateCondition(Objects objects);

    /**
     * Lists objects together with their access conditions, filtered by object id and parent id.
     */
    Flux<ObjectsAccessConditionData> findObjectsWithAccessConditions(UUID id, UUID parentId);

    Mono<Void> updateIndex(UUID id, Integer index);

}
