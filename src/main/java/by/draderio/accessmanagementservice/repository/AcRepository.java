/*
 * Gives reactive CRUD over R2DBC for Ac entities keyed by UUID and adds no queries of its own.
 */
package by.draderio.accessmanagementservice.repository;

import by.draderio.accessmanagementservice.model.entity.Ac;

import java.util.UUID;

import org.springframework.data.r2dbc.repository.R2dbcRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AcRepository extends R2dbcRepository<Ac, UUID> {
}
