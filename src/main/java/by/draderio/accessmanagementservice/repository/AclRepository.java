/*
 * Reads and writes acl rows reactively; besides CRUD it offers a joined view that resolves each
 * entry's accessor to readable names, and a plain lookup by acl_names_id.
 */
package by.draderio.accessmanagementservice.repository;

import by.draderio.accessmanagementservice.model.AclResponse;
import by.draderio.accessmanagementservice.model.entity.Acl;

import java.util.UUID;

import org.springframework.data.r2dbc.repository.Query;
import org.springframework.data.r2dbc.repository.R2dbcRepository;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Flux;

@Repository
public interface AclRepository extends R2dbcRepository<Acl, UUID> {

    /**
     * Builds one AclResponse per acl row, taking names from accessor_names, users, roles and
     * groups and the r, d, u and w columns from ac. The LEFT JOINs keep acl rows whose links are
     * null and leave those fields null. A null aclNamesId returns every acl row; any other value
     * returns only the rows with that acl_names_id.
     */
    @Query("SELECT a.id             as id,\n" +
            "       a.index          as index,\n" +
            "       a.acl_names_id   as acl_names_id,\n" +
            "       a.ac_id          as acId,\n" +
            "       a.accessor_id    as accessor_id,\n" +
            "       an.name          as accessor_name,\n" +
            "       u.username       as user_name,\n" +
            "       r.name           as role_name,\n" +
            "       g.name           as group_name,\n" +
            "       a2.r             as r,\n" +
            "       a2.d             as d,\n" +
            "       a2.u             as u,\n" +
            "       a2.w             as w\n" +
            "FROM acl a\n" +
            "         LEFT JOIN accessor acr on a.accessor_id = acr.id\n" +
            "         LEFT JOIN accessor_names an on acr.accessor_name_id = an.id\n" +
            "         LEFT JOIN ac a2 on a.ac_id = a2.id\n" +
            "         LEFT JOIN users u on acr.users_id = u.id\n" +
            "         LEFT JOIN roles r on acr.roles_id = r.id\n" +
            "         LEFT JOIN groups g on acr.groups_id = g.id\n" +
            "WHERE (:aclNamesId IS NULL OR a.acl_names_id = :aclNamesId)")
    Flux<AclResponse> findAllAclResponse(UUID aclNamesId);

    /**
     * Returns the raw Acl entities with the given acl_names_id, without the joins of
     * findAllAclResponse.
     */
    Flux<Acl> findAllByAclNamesId(UUID aclNamesId);
}
