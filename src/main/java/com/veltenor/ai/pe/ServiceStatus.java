package com.veltenor.ai.pe;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

/**
 * Record to use when building a return value from a tool that is expected to return a Puppet Service Status.
 * Example URL: {CONSOLE_URL}/status/v1/services
 * @param serviceVersion Version of software for service
 * @param serviceStatusVersion Version of PE service status code
 * @param detailLevel String of the desired level of details the service should return
 * @param state State of the service
 * @param status Generic JSON object to return the status of the containing services
 * @param activeAlerts List of any active alerts
 */
public record ServiceStatus(
    @JsonProperty("service_version") String serviceVersion,
    @JsonProperty("service_status_version") String serviceStatusVersion,
    @JsonProperty("detail_level") String detailLevel,
    String state,
    JsonNode status,
    @JsonProperty("active_alerts") List<String> activeAlerts
) {}
