/*
 * Maps create, read, update and delete for Statuses under /statuses. Each handler forwards its
 * path id and validated body to StatusesService and returns that service's Mono or Flux unchanged
 * for WebFlux to subscribe to. Create and update both take a NameRequest body.
 */
package by.draderio.accessmanagementservice.controller;

import by.draderio.accessmanagementservice.model.NameRequest;
import by.draderio.accessmanagementservice.model.entity.Statuses;
import by.draderio.accessmanagementservice.service.StatusesService;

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
@RequestMapping("/statuses")
public class StatusesController {

    private final StatusesService statusesService;

    @GetMapping
    public Flux<Statuses> findAll() {
        return statusesService.findAll();
    }

    /**
     * A path segment that does not parse as a UUID fails conversion, so the service is never
     * reached.
     */
    @GetMapping("/{id}")
    public Mono<Statuses> findById(
            @PathVariable UUID id
    ) {
        return statusesService.findById(id);
    }

    @PostMapping
    public Mono<Statuses> create(
            @RequestBody @Valid NameRequest request
    ) {
        return statusesService.create(request);
    }

    @PutMapping("/{id}")
    public Mono<Statuses> update(
            @PathVariable UUID id,
            @RequestBody @Valid NameRequest request
    ) {
        return statusesService.update(id, request);
    }

    /**
     * Returns Mono<Void>, so the response has no body; the request ends when the service's Mono
     * completes.
     */
    @DeleteMapping("/{id}")
    public Mono<Void> delete(
            @PathVariable UUID id
    ) {
        return statusesService.delete(id);
    }

    public StatusesController(final StatusesService statusesService) {
        this.statusesService = statusesService;
    }
}
