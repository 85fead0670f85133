/*
 * Exposes AclNames records under /acl-names as reactive list, read, create, update and delete
 * endpoints backed by AclNamesService. Each handler forwards its UUID path id or validated
 * NameRequest body and returns the service's Mono or Flux unchanged. The injected service is the
 * only state the controller holds.
 */
package by.draderio.accessmanagementservice.controller;

import by.draderio.accessmanagementservice.model.NameRequest;
import by.draderio.accessmanagementservice.model.entity.AclNames;
import by.draderio.accessmanagementservice.service.AclNamesService;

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
@RequestMapping("/acl-names")
public class AclNamesController {

    private final AclNamesService aclNamesService;

    public AclNamesController(final AclNamesService aclNamesService) {
        this.aclNamesService = aclNamesService;
    }

    @GetMapping
    public Flux<AclNames> findAll() {

        return aclNamesService.findAll();
    }

    /**
     * A non-UUID path segment fails conversion and the request is rejected without calling the
     * service.
     */
    @GetMapping("/{id}")
    public Mono<AclNames> findById(@PathVariable UUID id) {

        return aclNamesService.findById(id);
    }

    @PostMapping
    public Mono<AclNames> create(@RequestBody @Valid NameRequest request) {

        return aclNamesService.create(request);
    }

    @PutMapping("/{id}")
    public Mono<AclNames> update(@PathVariable UUID id, @RequestBody @Valid NameRequest request) {

        return aclNamesService.update(id, request);
    }

    /**
     * With no explicit status, a completed delete answers with the default success status and an
     * empty body.
     */
    @DeleteMapping("/{id}")
    public Mono<Void> delete(@PathVariable UUID id) {

        return aclNamesService.delete(id);
    }
}
