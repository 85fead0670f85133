/*
 * Gives reactive CRUD over Role entities, plus a free-text search on role names.
 */
package by.draderio.accessmanagementservice.repository;

import by.draderio.accessmanagementservice.model.entity.Role;

import java.util.UUID;

import org.springframework.data.r2dbc.repository.Query;
import org.springframework.data.r2dbc.repository.R2dbcRepository;
import org.springframework.stereotype.Repository;

import reactor.core.publisher.Flux;

@Repository
public interface RoleRepository extends R2dbcRepository<Role, UUID> {

    /**
     * Applies the same filter as the group search: a null or blank search yields every role.
     * Otherwise a role matches on a case-insensitive substring of its name or on PostgreSQL
     * full-text matching of the query words, so "edit" finds "Editor" through the LIKE branch.
     */
    @Query("SELECT * FROM roles\n" +
            "WHERE :search IS NULL\n" +
            "   OR (trim(:search) = '') IS TRUE\n" +
            "   OR lower(name) LIKE lower(concat('%', :search, '%'))\n" +
            "   OR to_tsvector(name) @@ plainto_tsquery(:search)\n")
    Flux<Role> findAll(String search);
}
