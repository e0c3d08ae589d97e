// Particles of the room control moods background (app.gl.ParticleRenderer): each point drifts
// along its velocity, wraps around the screen and is nudged by the device rotation.
attribute vec3 vPosition;
attribute vec2 vVelocity;
uniform float vTime;
uniform float vPointSize;
uniform float vAspectRatio;
uniform vec3 vRotation;
varying float fDepth;

void main() {
    vec2 drift = vPosition.xy + vVelocity * 0.02 * vTime + vRotation.xy * 0.01;
    vec2 position = mod(drift + 1.0, 2.0) - 1.0;
    gl_Position = vec4(position.x, position.y * min(vAspectRatio, 1.0), 0.0, 1.0);
    gl_PointSize = vPointSize * (0.25 + 0.75 * vPosition.z);
    fDepth = vPosition.z;
}
