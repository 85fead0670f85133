/*
 * Manages Acl entries under /acl: listing, reading, creating, updating, deleting, and moving an
 * entry to a new index. All work is done by AclService; each handler only converts path or query
 * values, validates the AclRequest body and returns the service's publisher. Listing returns
 * AclResponse objects while single reads and writes return the Acl entity, so the two shapes can
 * differ.
 */
package by.draderio.accessmanagementservice.controller;

import by.draderio.accessmanagementservice.model.AclRequest;
import by.draderio.accessmanagementservice.model.AclResponse;
import by.draderio.accessmanagementservice.model.entity.Acl;
import by.draderio.accessmanagementservice.service.AclService;

import jakarta.validation.Valid;

import java.util.UUID;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestController;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

@RestController
@RequestMapping("/acl")
public class AclController {

    private final AclService aclService;

    public AclController(final AclService aclService) {

        this.aclService = aclService;
    }

    /**
     * aclNamesId is optional; when it is absent the service receives null and decides what to
     * list.
     */
    @GetMapping
    public Flux<AclResponse> findAll(@RequestParam(required = false) UUID aclNamesId) {

        return aclService.findAll(aclNamesId);
    }

    @GetMapping("/{id}")
    public Mono<Acl> findById(@PathVariable UUID id) {

        return aclService.findById(id);
    }

    @PostMapping
    public Mono<Acl> create(@RequestBody @Valid AclRequest request) {

        return aclService.create(request);
    }

    @PutMapping("/{id}")
    public Mono<Acl> update(@PathVariable UUID id, @RequestBody @Valid AclRequest request) {

        return aclService.update(id, request);
    }

    @DeleteMapping("/{id}")
    public Mono<Void> delete(@PathVariable UUID id) {

        return aclService.delete(id);
    }

    /**
     * newIndex is a required integer query parameter, so a request without it or with a
     * non-integer value is rejected before the service runs; a successful move answers 204 No
     * Content with no body.
     */
    @PutMapping("/{id}/index")
    @ResponseStatus(HttpStatus.NO_CONTENT)
    public Mono<Void> updateIndex(@PathVariable UUID id, @RequestParam Integer newIndex) {

        return aclService.updateIndex(id, newIndex);
    }
}
