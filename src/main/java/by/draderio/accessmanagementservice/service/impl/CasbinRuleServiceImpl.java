/*
 * Passes rule writes straight to the casbin rule repository: saving a batch of rules and clearing
 * the whole table, with no checks or changes of its own.
 */
package by.draderio.accessmanagementservice.service.impl;

import by.draderio.accessmanagementservice.model.entity.CasbinRule;
import by.draderio.accessmanagementservice.repository.CasbinRuleRepository;
import by.draderio.accessmanagementservice.service.CasbinRuleService;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@Service
@RequiredArgsConstructor
public class CasbinRuleServiceImpl implements CasbinRuleService {
    private final CasbinRuleRepository casbinRuleRepository;

    @Override
    public Flux<CasbinRule> saveAll(Iterable<CasbinRule> rules) {
        // Emits each rule as the repository stores it, so callers can save a buffered batch and
        // merge the results.
        return casbinRuleRepository.saveAll(rules);
    }

    @Override
    public Mono<Void> deleteAll() {
        return casbinRuleRepository.deleteAll();
    }
}
