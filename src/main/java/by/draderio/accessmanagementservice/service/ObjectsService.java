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
     * Lists the objects tree starting from the given id.
     */
    Flux<ObjectsTreeResponse> findObjectsTree(UUID id);

    Mono<ObjectsConditionData> findObjectsConditionData(UUID id);

    /**
     * Saves an Objects entity whose condition has already been set by the caller.
     */
    Mono<Objects> updateCondition(Objects objects);

    /**
     * Lists objects together with their access conditions for the given ac id and obj id.
     */
    Flux<ObjectsAccessConditionData> findObjectsWithAccessConditions(UUID ac, UUID obj);

    Mono<Void> updateIndex(UUID id, Integer index);

}
