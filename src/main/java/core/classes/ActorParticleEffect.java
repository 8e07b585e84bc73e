package core.classes;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Plays its own copy of a particle effect at the actor's place on the stage. With isLoop false
 * the effect plays once and the actor removes itself when it is over.
 */
public class ActorParticleEffect extends Actor {
    public ParticleEffect effect;
    public boolean isLoop;

    public ActorParticleEffect(ParticleEffect particleEffect, boolean isLoop) {
        this.effect = new ParticleEffect(particleEffect);
        this.isLoop = isLoop;
        this.effect.start();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        Vector2 pos = localToStageCoordinates(new Vector2(0, 0));
        effect.setPosition(pos.x, pos.y);
        effect.update(delta);
        if (effect.isComplete()) {
            if (isLoop) effect.reset();
            else remove();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The effect is positioned in stage coordinates, so the batch's transform is lifted for it.
        com.badlogic.gdx.math.Matrix4 transform = batch.getTransformMatrix().cpy();
        batch.setTransformMatrix(new com.badlogic.gdx.math.Matrix4());
        effect.draw(batch);
        batch.setTransformMatrix(transform);
    }
}
