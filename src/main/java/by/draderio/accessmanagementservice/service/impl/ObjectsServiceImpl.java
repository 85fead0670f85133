/*
 * Manages a tree of objects that is at most two levels deep: root objects with a null parent, and
 * children whose parent must itself be a root. Each object carries a position index among its
 * siblings and a condition string built from joined data. Create, update and reorder all look the
 * object or its parent up first through findById, so a missing id ends as NOT_FOUND. Create and
 * update then pass the saved entity to updateCondition, which writes it a second time with the
 * condition filled in.
 */
package by.draderio.accessmanagementservice.service.impl;

import by.draderio.accessmanagementservice.model.ObjectsAccessConditionData;
import by.draderio.accessmanagementservice.model.ObjectsConditionData;
import by.draderio.accessmanagementservice.model.ObjectsRequest;
import by.draderio.accessmanagementservice.model.ObjectsTreeResponse;
import by.draderio.accessmanagementservice.model.entity.Objects;
import by.draderio.accessmanagementservice.repository.ObjectsRepository;
import by.draderio.accessmanagementservice.service.ConditionBuilderService;
import by.draderio.accessmanagementservice.service.IndexReplaceHelperService;
import by.draderio.accessmanagementservice.service.ObjectsService;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.server.ResponseStatusException;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@Service
@RequiredArgsConstructor
public class ObjectsServiceImpl implements ObjectsService {

    private final ObjectsRepository objectsRepository;
    private final ConditionBuilderService conditionBuilderService;
    /**
     * Works on a flux of siblings: it picks the next free index for create and returns the
     * renumbered list for updateIndex.
     */
    private final IndexReplaceHelperService<Objects> indexReplaceHelperService;

    @Override
    public Mono<Objects> findById(UUID id) {
        // An empty repository result becomes a NOT_FOUND error, so callers that chain flatMap
        // never run their step for an unknown id.
        return objectsRepository.findById(id)
                .switchIfEmpty(Mono.error(
                        new ResponseStatusException(
                                HttpStatus.NOT_FOUND, "Objects not found"
                        )
                )
        );

    }

    @Override
    public Mono<Objects> create(ObjectsRequest request) {
        // The new object's index follows the largest sibling index, so it is appended last even
        // after a sibling was deleted. With children at 0, 1 and 3, the new one gets index 4.
        if (request.getParentObjectsId() != null) {
            // Both the parent lookup and the sibling index must succeed; a missing parent fails
            // with NOT_FOUND before anything is saved.
            return findById(request.getParentObjectsId())
                    .zipWith(nextIndex(request.getParentObjectsId()))
                    .flatMap(tuple2 -> {
                        Objects parent = tuple2.getT1();
                        Integer index = tuple2.getT2();
                        // Only a root can take children. If the chosen parent itself has a parent,
                        // the request is rejected with BAD_REQUEST, which keeps the tree two
                        // levels deep.
                        if (parent.getParentObjectsId() != null) {
                            return Mono.error(
                                    new ResponseStatusException(
                                            HttpStatus.BAD_REQUEST, "Only root objects can be parents"
                                    )
                            );
                        }
                        return save(request, index);
                    });
        } else {
            // A null parent id looks at the existing root objects, so a new root is appended after
            // them.
            return nextIndex(null)
                    .flatMap(index -> save(request, index));
        }
    }

    private Mono<Integer> nextIndex(UUID parentId) {
        // Siblings are the objects that share the given parent id, so a null id yields the root
        // objects.
        return indexReplaceHelperService.nextIndex(objectsRepository.findAllByParentObjectsId(parentId));
    }

    private Mono<Objects> save(ObjectsRequest request, Integer index) {
        // The builder sets no id and no condition. The id comes back from this first save, and
        // updateCondition needs it to load the condition data and save the object again.
        return objectsRepository.save(Objects.builder()
                .objUid(request.getObjUid())
                .index(index)
                .classId(request.getClassId())
                .typeId(request.getTypeId())
                .userId(request.getUserId())
                .roleId(request.getRoleId())
                .groupId(request.getGroupId())
                .aclNamesId(request.getAclNamesId())
                .parentObjectsId(request.getParentObjectsId())
                .statusId(request.getStatusId())
                .inJob(request.getInJob())
                .name(request.getName())
                .projectId(request.getProjectId())
                .ownerRole(request.getOwnerRole())
                .ownerGroup(request.getOwnerGroup())
                .build()
        ).flatMap(this::updateCondition);

    }

    @Override
    public Mono<Objects> update(UUID id, ObjectsRequest request) {
        // Every request field is copied except parentObjectsId and index, so an update never moves
        // an object to another parent and never changes its order; updateIndex handles order.
        return findById(id)
                .flatMap(objects -> {
                    objects.setObjUid(request.getObjUid());
                    objects.setClassId(request.getClassId());
                    objects.setTypeId(request.getTypeId());
                    objects.setUserId(request.getUserId());
                    objects.setRoleId(request.getRoleId());
                    objects.setGroupId(request.getGroupId());
                    objects.setAclNamesId(request.getAclNamesId());
                    objects.setStatusId(request.getStatusId());
                    objects.setInJob(request.getInJob());
                    objects.setName(request.getName());
                    objects.setProjectId(request.getProjectId());
                    objects.setOwnerRole(request.getOwnerRole());
                    objects.setOwnerGroup(request.getOwnerGroup());
                    return objectsRepository.save(objects);
                })
                .flatMap(this::updateCondition);
    }

    @Transactional
    @Override
    public Mono<Void> delete(UUID id) {
        return findById(id).flatMap(objects -> {
            // a root object takes its children with it
            if (objects.getParentObjectsId() == null) {
                // then subscribes to the delete of the root only after the delete of its children
                // completes. Remaining siblings are not renumbered, so their indexes can have
                // gaps.
                return objectsRepository.deleteAllByParentObjectsId(id).then(objectsRepository.deleteById(id));
            }
            return objectsRepository.deleteById(id);
        });
    }

    @Override
    public Flux<ObjectsTreeResponse> findObjectsTree(UUID parentId) {
        // The query result is buffered and sorted by index in memory, so ordering does not depend
        // on the query.
        return objectsRepository.findObjectsTree(parentId)
                .sort(Comparator.comparing(ObjectsTreeResponse::getIndex));
    }

    @Override
    public Mono<ObjectsConditionData> findObjectsConditionData(UUID id) {
        // NOT_FOUND here also covers a saved object for which the condition query returns no row.
        return objectsRepository.findObjectsConditionData(id)
                .switchIfEmpty(Mono.error(
                        new ResponseStatusException(
                                HttpStatus.NOT_FOUND, "Objects not found"
                        )
                ));
    }

    @Override
    public Mono<Objects> updateCondition(Objects objects) {
        // The condition is rebuilt from freshly queried data rather than from the entity's own
        // fields, then stored with a second save. Create and update both end here.
        return findObjectsConditionData(objects.getId())
                .flatMap(objectsConditionData -> {
                    objects.setCondition(conditionBuilderService.getObjectsCondition(objectsConditionData));
                    return objectsRepository.save(objects);
                });
    }

    @Override
    public Flux<ObjectsAccessConditionData> findObjectsWithAccessConditions(UUID id, UUID parentId) {
        return objectsRepository.findObjectsWithAccessConditions(id, parentId);
    }

    @Override
    public Mono<Void> updateIndex(UUID id, Integer newIndex) {
        return findById(id)
                .flatMap(objects -> {
                    // Siblings are the objects under this object's own parent, so for a root every
                    // root object is in the list, including the one being moved.
                    Flux<Objects> objectsFlux = objectsRepository.findAllByParentObjectsId(objects.getParentObjectsId())
                            .collectList()
                            .flatMapMany(list -> {
                                // With 4 siblings, a newIndex below 0 or of 4 or more is rejected.
                                if (newIndex < 0 || newIndex > list.size()-1) {
                                    return Mono.error(new ResponseStatusException(
                                            HttpStatus.BAD_REQUEST, "Index of bounds ex"));
                                }
                                // The helper returns the list with reassigned indexes, and every
                                // element of it is saved, not only the ones whose index changed.
                                List<Objects> objectsResult = indexReplaceHelperService.replaceIndex(objects, list, newIndex);
                                return Flux.fromIterable(objectsResult);
                            });
                    // then() drops the saved entities, so the caller only learns whether all saves
                    // completed or one failed.
                    return objectsRepository.saveAll(objectsFlux).then();
                });
    }
}
