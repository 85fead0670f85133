/*
 * Reads and changes objects rows, which form a tree through parent_objects_id. findObjectsTree and
 * findAllByParentObjectsId return the direct children of one parent, or the root level when the
 * parent is null. Other queries join one object to its user, group, role and status, or each
 * object to the acl entries, ac rows and accessors reached through its acl_names_id, and flatten
 * every combination into a projection row.
 */
package by.draderio.accessmanagementservice.repository;

import by.draderio.accessmanagementservice.model.ObjectsAccessConditionData;
import by.draderio.accessmanagementservice.model.ObjectsConditionData;
import by.draderio.accessmanagementservice.model.ObjectsTreeResponse;
import by.draderio.accessmanagementservice.model.entity.Objects;

import java.util.UUID;

import org.springframework.data.r2dbc.repository.Query;
import org.springframework.data.r2dbc.repository.R2dbcRepository;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@Repository
public interface ObjectsRepository extends R2dbcRepository<Objects, UUID> {

    /**
     * Returns one row per direct child of parentId, with its acl name and a correlated count of
     * its own children, so a caller can tell whether a node expands without loading it. A node
     * with three children gets child_count 3 and a leaf gets 0. With a null parentId the equality
     * branch is never true, so only objects without a parent come back. The LEFT JOIN keeps
     * objects that have no acl_names_id, with their acl fields null.
     */
    @Query("SELECT o.id                                                                             as id,\n" +
            "       o.parent_objects_id                                                              as parent_objects_id,\n" +
            "       o.index                                                                          as index,\n" +
            "       an.name                                                                          as acl_name,\n" +
            "       an.id                                                                            as acl_name_id,\n" +
            "       o.name                                                                           as name,\n" +
            "       (SELECT count(child.id) FROM objects child WHERE child.parent_objects_id = o.id) as child_count\n" +
            "FROM objects o\n" +
            "         LEFT JOIN acl_names an ON o.acl_names_id = an.id\n" +
            "WHERE (:parentId IS NULL AND o.parent_objects_id IS NULL)\n" +
            "   OR o.parent_objects_id = :parentId")
    Flux<ObjectsTreeResponse> findObjectsTree(UUID parentId);

    /**
     * Loads one object with the ids and names of its user, group, role and status, plus its owner
     * flags. Each LEFT JOIN leaves its pair null when the reference is null or matches no row, and
     * the Mono completes empty when no object has this id.
     */
    @Query("SELECT o.id             as id,\n" +
            "       o.obj_uid        as obj_uid,\n" +
            "       u.id             as user_id,\n" +
            "       u.username       as user_name,\n" +
            "       g.id             as group_id,\n" +
            "       g.name           as group_name,\n" +
            "       r.id             as role_id,\n" +
            "       r.name           as role_name,\n" +
            "       s.id             as status_id,\n" +
            "       s.name           as status_name,\n" +
            "       o.owner_role     as owner_role,\n" +
            "       o.owner_group    as owner_group\n" +
            "FROM objects o\n" +
            "         LEFT JOIN users u on o.user_id = u.id\n" +
            "         LEFT JOIN groups g on o.group_id = g.id\n" +
            "         LEFT JOIN roles r on o.role_id = r.id\n" +
            "         LEFT JOIN statuses s on o.status_id = s.id\n" +
            "WHERE o.id = :id")
    Mono<ObjectsConditionData> findObjectsConditionData(UUID id);

    /**
     * Yields one row per object and acl entry of its acl_names_id, so an object whose acl set has
     * 3 entries appears 3 times. Each row carries that entry's index and ac columns, the accessor
     * condition template, and the resolved user, group or role. An object without acl entries
     * appears once with those fields null. A null id or a null parentId turns off its own filter,
     * so two nulls scan every object.
     */
    @Query("SELECT o.id                as id,\n" +
            "       o.condition         as objects_condition,\n" +
            "       o.index             as objects_index,\n" +
            "       o.name              as objects_name,\n" +
            "       accessors.condition as accessors_condition_template,\n" +
            "       acl.index           as acl_index,\n" +
            "       ac.r,\n" +
            "       ac.d,\n" +
            "       ac.u,\n" +
            "       ac.w,\n" +
            "       u.id                as user_id,\n" +
            "       g.name              as group_name,\n" +
            "       r.name              as role_name\n" +
            "FROM objects o\n" +
            "         LEFT JOIN acl on o.acl_names_id = acl.acl_names_id\n" +
            "         LEFT JOIN ac on acl.ac_id = ac.id\n" +
            "         LEFT JOIN accessor on acl.accessor_id = accessor.id\n" +
            "         LEFT JOIN accessors on accessor.accessors_id = accessors.id\n" +
            "         LEFT JOIN users u on accessor.users_id = u.id\n" +
            "         LEFT JOIN groups g on accessor.groups_id = g.id\n" +
            "         LEFT JOIN roles r on accessor.roles_id = r.id\n" +
            "WHERE (:id IS NULL OR o.id = :id)\n" +
            "  AND (:parentId IS NULL OR o.parent_objects_id = :parentId)\n")
    Flux<ObjectsAccessConditionData> findObjectsWithAccessConditions(UUID id, UUID parentId);

    /**
     * Removes only the rows whose parent_objects_id equals the argument; rows that point at those
     * removed children are not touched by this query.
     */
    Mono<Void> deleteAllByParentObjectsId(UUID parentObjectsId);

    @Query("SELECT *\n" +
            "FROM objects o\n" +
            "WHERE (:parentId IS NULL AND o.parent_objects_id IS NULL)\n" +
            "   OR o.parent_objects_id = :parentId\n")
    Flux<Objects> findAllByParentObjectsId(UUID parentId);
}
