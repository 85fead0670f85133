/*
 * Gives reactive CRUD over CasbinRule entities, which are keyed by Integer, unlike the UUID keys
 * of the other repositories here.
 */
package by.draderio.accessmanagementservice.repository;

import by.draderio.accessmanagementservice.model.entity.CasbinRule;

import org.springframework.data.r2dbc.repository.R2dbcRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface CasbinRuleRepository extends R2dbcRepository<CasbinRule, Integer> {
}
