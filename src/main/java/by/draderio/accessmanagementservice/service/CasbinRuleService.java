/*
 * Bulk persistence contract for CasbinRule entities: save a batch and emit the stored rules, or
 * delete all.
 */
package by.draderio.accessmanagementservice.service;

import by.draderio.accessmanagementservice.model.entity.CasbinRule;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

public interface CasbinRuleService {

    Flux<CasbinRule> saveAll(Iterable<CasbinRule> rules);

    Mono<Void> deleteAll();

}
