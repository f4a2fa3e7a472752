package com.zalrator.game.model;

/**
 * Data part of the balance and cost replies; no field of it is read.
 */
public class YybEntitys {
}
