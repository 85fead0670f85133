/*
 * Exposes Ac records over HTTP under /ac as reactive list, read, create, update and delete
 * endpoints. Each handler passes its path id or validated body straight to AcService and returns
 * the service's Mono or Flux unchanged, so the response is written only when that publisher
 * completes. Beyond the injected service the controller keeps no state, so calls can arrive in any
 * order.
 */
package by.draderio.accessmanagementservice.controller;

import by.draderio.accessmanagementservice.model.AcRequest;
import by.draderio.accessmanagementservice.model.entity.Ac;
import by.draderio.accessmanagementservice.service.AcService;

import jakarta.validation.Valid;

import java.util.UUID;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@RestController
@RequestMapping("/ac")
public class AcController {

    private final AcService acService;

    public AcController(final AcService acService) {

        this.acService = acService;
    }

    @GetMapping
    public Flux<Ac> findAll() {

        return acService.findAll();
    }

    @GetMapping("/{id}")
    public Mono<Ac> findById(@PathVariable UUID id) {

        return acService.findById(id);
    }

    /**
     * Bean validation runs on the body first; a constraint failure rejects the request with a
     * client error and create is never called.
     */
    @PostMapping
    public Mono<Ac> create(@RequestBody @Valid AcRequest request) {

        return acService.create(request);
    }

    @PutMapping("/{id}")
    public Mono<Ac> update(@PathVariable UUID id, @RequestBody @Valid AcRequest request) {

        return acService.update(id, request);
    }

    @DeleteMapping("/{id}")
    public Mono<Void> delete(@PathVariable UUID id) {

        return acService.delete(id);
    }
}
