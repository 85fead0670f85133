/*
 * Maps /object-classes HTTP requests to ObjectClassService for listing, reading, creating,
 * updating and deleting ObjectClass records. Each handler forwards its UUID path id or validated
 * NameRequest body and returns the service's Mono or Flux unchanged, so all lookup and persistence
 * rules live in the service. The controller holds no state beyond the injected service.
 */
package by.draderio.accessmanagementservice.controller;

import by.draderio.accessmanagementservice.model.NameRequest;
import by.draderio.accessmanagementservice.model.entity.ObjectClass;
import by.draderio.accessmanagementservice.service.ObjectClassService;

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
@RequestMapping("/object-classes")
public class ObjectClassController {

    private final ObjectClassService objectClassService;

    public ObjectClassController(final ObjectClassService objectClassService) {

        this.objectClassService = objectClassService;
    }

    @GetMapping
    public Flux<ObjectClass> findAll() {

        return objectClassService.findAll();
    }

    @GetMapping("/{id}")
    public Mono<ObjectClass> findById(@PathVariable UUID id) {

        return objectClassService.findById(id);
    }

    /**
     * Validation of the NameRequest runs first; a body that breaks its constraints ends the
     * request before create.
     */
    @PostMapping
    public Mono<ObjectClass> create(@RequestBody @Valid NameRequest request) {

        return objectClassService.create(request);
    }

    @PutMapping("/{id}")
    public Mono<ObjectClass> update(@PathVariable UUID id, @RequestBody @Valid NameRequest request) {

        return objectClassService.update(id, request);
    }

    /**
     * No status is set here, so a completed delete answers with the default success status and an
     * empty body.
     */
    @DeleteMapping("/{id}")
    public Mono<Void> delete(@PathVariable UUID id) {

        return objectClassService.delete(id);
    }
}
