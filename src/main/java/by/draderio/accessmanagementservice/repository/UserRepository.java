/*
 * Gives reactive CRUD over User entities, plus a search that can also filter by role and group
 * membership.
 */
package by.draderio.accessmanagementservice.repository;

import by.draderio.accessmanagementservice.model.entity.User;

import java.util.UUID;

import org.springframework.data.r2dbc.repository.Query;
import org.springframework.data.r2dbc.repository.R2dbcRepository;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Flux;

@Repository
public interface UserRepository extends R2dbcRepository<User, UUID> {

    /**
     * The two mapping joins multiply rows; a user with 2 roles and 3 groups yields 6 joined rows.
     * DISTINCT ON (u.id) then keeps one row per user, which works because every selected column
     * comes from users. The search matches the username as a case-insensitive substring, or first
     * and last name by full-text search. A null or blank search applies no text filter. A non-null
     * roleId or groupId keeps only users with a matching mapping row.
     */
    @Query("SELECT distinct on (u.id) u.id         as id,\n" +
            "                          u.first_name as first_name,\n" +
            "                          u.last_name  as last_name,\n" +
            "                          u.username   as username\n" +
            "FROM users u\n" +
            "         LEFT JOIN users_roles_mapping urm on u.id = urm.user_id\n" +
            "         LEFT JOIN users_groups_mapping ugm on u.id = ugm.user_id\n" +
            "WHERE (:search IS NULL OR (trim(:search) = '') IS TRUE\n" +
            "    OR lower(username) LIKE lower(concat('%', :search, '%'))\n" +
            "    OR to_tsvector(u.first_name) || to_tsvector(u.last_name) @@ plainto_tsquery(:search))\n" +
            "  AND (:roleId IS NULL OR urm.role_id = :roleId)\n" +
            "  AND (:groupId IS NULL OR ugm.group_id = :groupId)\n")
    Flux<User> findAll(String search, UUID roleId, UUID groupId);
}
