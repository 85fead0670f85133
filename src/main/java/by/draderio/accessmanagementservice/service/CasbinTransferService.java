/*
 * Declares one transfer operation that emits CasbinRule entities, marked with Spring
 * @Transactional on the interface method.
 */
package by.draderio.accessmanagementservice.service;

import by.draderio.accessmanagementservice.model.entity.CasbinRule;

import org.springframework.transaction.annotation.Transactional;

import reactor.core.publisher.Flux;

public interface CasbinTransferService {

    @Transactional
    Flux<CasbinRule> transfer();

}
