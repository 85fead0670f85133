/*
 * Gives reactive CRUD over Group entities, plus a free-text search on group names.
 */
package by.draderio.accessmanagementservice.repository;

import by.draderio.accessmanagementservice.model.entity.Group;

import java.util.UUID;

import org.springframework.data.r2dbc.repository.Query;
import org.springframework.data.r2dbc.repository.R2dbcRepository;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Flux;

@Repository
public interface GroupRepository extends R2dbcRepository<Group, UUID> {

    /**
     * A null or blank search returns all groups. Otherwise a group matches when its name contains
     * the text, ignoring case, or when PostgreSQL full-text search finds the query words in it;
     * for example, "admin" matches "Site Admins" through the substring test. A % or _ in the
     * search acts as a LIKE wildcard.
     */
    @Query("SELECT *  FROM groups\n" +
            "WHERE :search IS NULL\n" +
            "   OR (trim(:search) = '') IS TRUE\n" +
            "   OR lower(name) LIKE lower(concat('%', :search, '%'))\n" +
            "   OR to_tsvector(name) @@ plainto_tsquery(:search)\n")
    Flux<Group> findAll(String search);
}
