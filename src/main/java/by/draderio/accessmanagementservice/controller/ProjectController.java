/*
 * Serves Project records under /projects as reactive list, read, create, update and delete
 * endpoints, each forwarding to ProjectService. Writes take the shared NameRequest body, which is
 * bean-validated before the service is called, and ids are parsed from the path as UUIDs. The
 * controller returns the service's Mono or Flux unchanged and keeps no state of its own.
 */
package by.draderio.accessmanagementservice.controller;

import by.draderio.accessmanagementservice.model.NameRequest;
import by.draderio.accessmanagementservice.model.entity.Project;
import by.draderio.accessmanagementservice.service.ProjectService;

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
@RequestMapping("/projects")
public class ProjectController {

    private final ProjectService projectService;

    public ProjectController(final ProjectService projectService) {

        this.projectService = projectService;
    }

    @GetMapping
    public Flux<Project> findAll() {

        return projectService.findAll();
    }

    @GetMapping("/{id}")
    public Mono<Project> findById(@PathVariable UUID id) {

        return projectService.findById(id);
    }

    /**
     * A body that fails NameRequest validation is rejected here and never reaches create.
     */
    @PostMapping
    public Mono<Project> create(@RequestBody @Valid NameRequest request) {

        return projectService.create(request);
    }

    @PutMapping("/{id}")
    public Mono<Project> update(@PathVariable UUID id, @RequestBody @Valid NameRequest request) {

        return projectService.update(id, request);
    }

    /**
     * With no explicit status, a completed delete answers with the default success status and an
     * empty body.
     */
    @DeleteMapping("/{id}")
    public Mono<Void> delete(@PathVariable UUID id) {

        return projectService.delete(id);
    }
}
